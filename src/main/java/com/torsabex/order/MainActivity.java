/*
 * Main screen: a four-page ViewPager kept in step with a bottom tab bar, plus a badge on the last
 * tab, push registration and hardware scanner input. onCreate builds the tabs, then the pages,
 * then registers for push. When the launch intent carries isPush it jumps to page 2; onNewIntent
 * does the same for an already running instance. A RefreshEvent on RxBus recounts the badge from
 * GlobalState.currentUser. Between onResume and onPause, a broadcast receiver turns scanned text
 * into a search.
 */
package com.torsabex.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.igexin.sdk.PushManager;
import com.torsabex.order.base.BaseActivity;
import com.torsabex.order.bean.UserBean;
import com.torsabex.order.cart.ShoppingCartFragment;
import com.torsabex.order.home.HomeFragment;
import com.torsabex.order.home.searchresult.SearchResultActivity;
import com.torsabex.order.me.MeFragment;
import com.torsabex.order.me.instructor.InstructorOrderCenterFragment;

import java.util.ArrayList;

import app.model.RefreshEvent;
import app.util.GlobalState;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import rx.Subscription;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * Page order fixes the indices used elsewhere: the push jump targets index 2, and the badge
     * sits on tab 3, the last page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled in initTabs, one entry per title, in the same order as the fragments.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Starts at 0, so the first back press always shows the toast and never exits.
     */
    private long lastBackPressTime;
    /**
     * Kept so onDestroy can end the RxBus subscription.
     */
    private Subscription busSubscription;

    /**
     * The caller is finished, so back from the main screen does not return to it; isPush true
     * opens page 2.
     */
    public static void startWithPush(Activity activity, boolean isPush) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("isPush", isPush);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. Example: a press at t=10000 shows the toast; a
        // press at 11500 (gap 1500) exits; a press at 12500 instead (gap 2500) shows the toast
        // again and resets the clock.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showToastResource(R.string.double_exit);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initTabs needs the tab data in place before refreshTabBadges can mark tab 3. The isPush
        // jump must come after initFragments, because setCurrentItem needs the adapter.
        initTabs();
        initFragments();
        initPush();
        if (getIntent().getBooleanExtra("isPush", false)) {
            // Jumps straight to the order-center page with no animation; onPageSelected then moves
            // the tab bar to match.
            vpContent.setCurrentItem(2, false);
        }
        // Any RefreshEvent posted on the bus recounts the badge; the event's contents are not
        // read.
        busSubscription = RxBus.getDefault()
                .toObservable(RefreshEvent.class)
                .subscribe(new RxBusSubscriber<RefreshEvent>() {
                    @Override
                    protected void onEvent(RefreshEvent refreshEvent) {
                        refreshTabBadges();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus callbacks from reaching an activity whose views are gone.
        busSubscription.unsubscribe();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Reads the newly delivered intent directly, so a notification tap that reaches a running
        // instance still lands on page 2.
        if (newIntent.getBooleanExtra("isPush", false)) {
            vpContent.setCurrentItem(2, false);
        }
    }

    /**
     * The badge counts categories, not messages: each of the four counts adds 1 when positive.
     * Example: noticeCount 5, recallCount 2 and the others 0 give a badge of 2 on tab 3; all zero
     * hides it.
     */
    private void refreshTabBadges() {
        UserBean user = GlobalState.currentUser;
        int tabPushCount = (user.noticeCount > 0 ? 1 : 0) +
                (user.exhibitCount > 0 ? 1 : 0) +
                (user.recallCount > 0 ? 1 : 0) +
                (user.suggestionCount > 0 ? 1 : 0);

        if (tabPushCount > 0) {
            tabLayout.showMsg(3, tabPushCount);
            tabLayout.setMsgMargin(3, -15f, 0);
        } else {
            tabLayout.hideMsg(3);
        }
    }

    private void initPush() {
        PushManager.getInstance().initialize(this);
        // Binds the store id as a string alias, so pushes can be addressed to this store.
        PushManager.getInstance().bindAlias(this, GlobalState.storeId + "");
        //绑定pageIndex
    }

    private void initTabs() {
        // The three arrays are parallel by index, and the titles array sets the tab count; a
        // missing icon id reads as 0.
        String[] titles = getResources().getStringArray(R.array.tab_titles);
        TypedArray defIcons = getResources().obtainTypedArray(R.array.tab_drawables_default);
        TypedArray selIcons = getResources().obtainTypedArray(R.array.tab_drawables_selected);
        for (int i = 0; i < titles.length; i++) {
            TabEntry tabEntry = new TabEntry(titles[i], defIcons.getResourceId(i, 0),
                    selIcons.getResourceId(i, 0));
            tabEntities.add(tabEntry);
        }
        // TypedArrays must be recycled once the ids have been copied out.
        defIcons.recycle();
        selIcons.recycle();
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Together with onPageSelected below, this keeps the tab bar and the pager in
                // two-way sync.
                vpContent.setCurrentItem(position);
            }
        });
        refreshTabBadges();
    }

    private void initFragments() {
        fragments.add(HomeFragment.newInstance());
        fragments.add(ShoppingCartFragment.newInstance());
        // Index 2, the page that push messages jump to.
        fragments.add(InstructorOrderCenterFragment.newInstance(true));
        fragments.add(MeFragment.newInstance());
        vpContent.setAdapter(new PageAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 3 keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        vpContent.setOffscreenPageLimit(3);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves pages straight from the fragments list, so its count and order follow that list.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Immutable tab description that gives the tab bar a title and its unselected and selected
     * icon ids.
     */
    private class TabEntry implements CustomTabEntity {
        private final String title;
        private final int defaultIcon;
        private final int selectedIcon;

        public TabEntry(String title, int defaultIcon, int selectedIcon) {
            this.title = title;
            this.defaultIcon = defaultIcon;
            this.selectedIcon = selectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return defaultIcon;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so scanner broadcasts are handled only while
        // this screen is in the foreground.
        unregisterReceiver(scanReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(scanbroadcast);
        // Highest priority, so for ordered broadcasts this receiver is offered the scan first.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(scanReceiver, intentFilter);
    }

    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(scanbroadcast)) {
                String scanmsg = intent.getStringExtra(scanRev);
                // Trimming removes whitespace at both ends; replaceAll also removes carriage
                // returns inside the text. Example: " 12\r34 " becomes "1234". Text that ends up
                // empty is ignored.
                scanmsg = scanmsg.trim().replaceAll("\r", "");
                if (TextUtils.isEmpty(scanmsg))
                    return;
                SearchResultActivity.start(MainActivity.this,
                        scanmsg);
            }
        }
    };
    /**
     * Broadcast action and extra key that the scanner service uses for scanned text.
     */
    private static final String scanbroadcast = "com.android.server.scannerservice.broadcast";
    private static final String scanRev = "scannerdata";
}
