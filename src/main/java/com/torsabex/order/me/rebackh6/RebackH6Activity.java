/*
 * Hosts the return screen: a tab bar above a three-page ViewPager holding the goods, cart and
 * order fragments. The first tab is not a page but closes the activity, so tab i shows page i - 1
 * and page p highlights tab p + 1. Two listeners keep the bar and the pager in step that way.
 * onCreate builds the tabs, then the pages, then subscribes to PageSwitchEvent on the RxBus and
 * jumps to the last page when one arrives. onDestroy drops that subscription.
 */
package com.torsabex.order.me.rebackh6;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.torsabex.order.R;
import com.torsabex.order.base.BaseActivity;
import com.torsabex.order.me.rebackh6.cart.RebackCartFragment;
import com.torsabex.order.me.rebackh6.goods.RebackGoodsFragment;
import com.torsabex.order.me.rebackh6.order.RebackOrderFragment;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import rx.Subscription;

import app.model.PageSwitchEvent;

import app.util.RxBus;
import app.util.RxBusSubscriber;

public class RebackH6Activity extends BaseActivity {

    @BindView(R.id.vp_content) ViewPager vpContent;
    @BindView(R.id.tab_layout) CommonTabLayout tabLayout;

    /**
     * Pages in adapter order; page p is driven by tab p + 1 because tab 0 is the close action.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Kept so onDestroy can stop the bus from calling into this activity once it is gone.
     */
    private Subscription subscription;

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RebackH6Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback);
        // initTabs and initPages use the bound tab bar and pager, so they run only after the
        // layout is set.
        initTabs();
        initPages();
        subscription = RxBus.getDefault().toObservable(PageSwitchEvent.class)
                .subscribe(new RxBusSubscriber<PageSwitchEvent>() {
                    @Override protected void onEvent(PageSwitchEvent switchEvent) {
                        // Always targets the last page, index 2 with the three pages from
                        // initPages; the page listener then highlights tab 3.
                        vpContent.setCurrentItem(fragments.size() - 1);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super keeps the bus from delivering a PageSwitchEvent to the pager
        // of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initTabs() {
        String[] titles = getResources().getStringArray(R.array.reback_tab_titles);
        // The icon arrays are read by the same index as the titles; getResourceId falls back to 0
        // where an entry holds no resource.
        TypedArray defaultIcons = getResources().obtainTypedArray(R.array.reback_tab_drawables_default);
        TypedArray selectedIcons = getResources().obtainTypedArray(R.array.reback_tab_drawables_selected);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabItem(titles[i], defaultIcons.getResourceId(i, 0), selectedIcons.getResourceId(i, 0)));
        }
        // TypedArrays must be recycled once read; the ids already copied into each TabItem stay
        // valid.
        defaultIcons.recycle();
        selectedIcons.recycle();
        tabLayout.setTabData(tabEntities);
        // Tab 1 matches page 0, where the pager starts, since tab 0 is the close action.
        tabLayout.setCurrentTab(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabReselect(int i) {
            }

            @Override public void onTabSelect(int i) {
                // the first tab closes the screen, the others map to the pages
                if (i == 0) {
                    finish();
                } else {
                    // Example: tab 2 selects page 1, the cart fragment.
                    vpContent.setCurrentItem(i - 1);
                }
            }
        });
    }

    private void initPages() {
        fragments.add(RebackGoodsFragment.newInstance());
        fragments.add(RebackCartFragment.newInstance());
        fragments.add(RebackOrderFragment.newInstance());
        vpContent.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every fragment alive from any current page, so
        // switching never rebuilds one.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                // Reverse of the tab mapping: page 2 highlights tab 3. This runs for swipes and
                // for PageSwitchEvent jumps alike.
                tabLayout.setCurrentTab(position + 1);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves the fragments list by position, and its count comes from the same list.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Holds one tab's title and its two icon resource ids; CommonTabLayout asks for the selected
     * or unselected icon as the tab changes state.
     */
    private class TabItem implements CustomTabEntity {

        private final String title;
        private final int defaultIcon;
        private final int selectedIcon;

        public TabItem(String title, int defaultIcon, int selectedIcon) {
            this.title = title;
            this.defaultIcon = defaultIcon;
            this.selectedIcon = selectedIcon;
        }

        @Override public String getTabTitle() {
            return title;
        }

        @Override public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override public int getTabUnselectedIcon() {
            return defaultIcon;
        }
    }
}
