// Stand-in for the flyco tab layout library (not served by Maven Central), written for this app.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and its icons for the selected and other states. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
