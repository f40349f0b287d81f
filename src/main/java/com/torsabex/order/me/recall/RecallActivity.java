/*
 * Hosts three recall pages in a ViewPager under a tab bar whose first tab closes the screen
 * instead of showing a page. Tabs and pages are offset by one in both directions. The tab listener
 * moves the pager to position - 1, and the page listener selects tab position + 1, so both stay in
 * step whichever one the user touches. A PageSwitchEvent posted on RxBus jumps to the last page,
 * and the subscription made in onCreate ends in onDestroy.
 */
package com.torsabex.order.me.recall;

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
import com.torsabex.order.me.recall.cart.RecallCartFragment;
import com.torsabex.order.me.recall.goods.RecallGoodsFragment;
import com.torsabex.order.me.recall.order.RecallOrderFragment;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import rx.Subscription;

import app.model.PageSwitchEvent;

import app.util.RxBus;
import app.util.RxBusSubscriber;

public class RecallActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * Shared by RecallPagerAdapter and the PageSwitchEvent handler, and filled once in initPages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();

    /**
     * Supplies one tab's title and its unselected and selected icon resource ids to
     * CommonTabLayout.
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

    /**
     * Serves pages straight from the fragments list, so getCount equals the number of fragments
     * added in initPages.
     */
    private class RecallPagerAdapter extends FragmentPagerAdapter {

        public RecallPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    private void initTabs() {
        String[] titles = getResources().getStringArray(R.array.recall_tab_titles);
        TypedArray defaultIcons = getResources().obtainTypedArray(R.array.recall_tab_drawables_default);
        TypedArray selectedIcons = getResources().obtainTypedArray(R.array.recall_tab_drawables_selected);
        // The title array sets the tab count. Icon ids are read at the same index, with 0 when
        // that entry holds no resource.
        for (int i = 0; i < titles.length; i++) {
            tabEntries.add(new TabEntry(titles[i], defaultIcons.getResourceId(i, 0), selectedIcons.getResourceId(i, 0)));
        }
        // The TypedArrays are recycled once their ids have been copied into the entries.
        defaultIcons.recycle();
        selectedIcons.recycle();

        tabLayout.setTabData(tabEntries);
        // Tab 1 matches page 0, the pager's starting page, since tab 0 is the close tab.
        tabLayout.setCurrentTab(1);

        // The first tab closes the screen; the others map to pages shifted by one
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: tab 2 shows page 1, while tab 0 finishes the activity without moving
                // the pager.
                if (position == 0) {
                    finish();
                } else {
                    vpContent.setCurrentItem(position - 1);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initPages() {
        fragments.add(RecallGoodsFragment.newInstance());
        fragments.add(RecallCartFragment.newInstance());
        fragments.add(RecallOrderFragment.newInstance());
        vpContent.setAdapter(new RecallPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page's fragment attached whichever page is
        // current.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step whether the page changed by swipe or through
                // setCurrentItem.
                tabLayout.setCurrentTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, RecallActivity.class);
        context.startActivity(starter);
    }

    private Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recall);
        // initTabs runs first so the tab data exists before the pager listener starts selecting
        // tabs.
        initTabs();
        initPages();
        subscription = RxBus.getDefault().toObservable(PageSwitchEvent.class).subscribe(
                new RxBusSubscriber<PageSwitchEvent>() {
                    @Override
                    protected void onEvent(PageSwitchEvent pageSwitchEvent) {
                        // fragments.size() - 1 is the last page, index 2 with the three pages
                        // added, which is the RecallOrderFragment page.
                        vpContent.setCurrentItem(fragments.size() - 1);
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before teardown stops later events from moving a pager whose activity is
        // gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
