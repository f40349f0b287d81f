/*
 * Hosts the fresh-food screens: a tab bar above a ViewPager holding the goods, cart and order
 * pages. Tab i, counting from 1, shows page i - 1, and tab 0 closes the activity instead of
 * showing a page. The tab listener and the page listener each convert their index to the other's,
 * which keeps the two in step. onCreate builds the tabs, then the pages, then listens on RxBus for
 * PageSwitchEvent, which jumps to the last page. onDestroy drops that subscription.
 */
package com.torsabex.order.me.food;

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
import com.torsabex.order.me.food.cart.FoodCartFragment;
import com.torsabex.order.me.food.goods.FoodGoodsFragment;
import com.torsabex.order.me.food.order.FoodOrderFragment;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import rx.Subscription;

import app.model.PageSwitchEvent;

import app.util.RxBus;
import app.util.RxBusSubscriber;

public class FoodActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * Pages in ViewPager order; FoodPagerAdapter reads this list directly, and its last index is
     * where PageSwitchEvent jumps.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private Subscription subscription;

    private void initTabs() {
        // Titles and both icon arrays are read with the same index, so each icon array needs an
        // entry for every title.
        final String[] titles = getResources().getStringArray(R.array.food_tab_titles);
        final TypedArray normalIcons = getResources().obtainTypedArray(R.array.food_tab_drawables_default);
        final TypedArray selectedIcons = getResources().obtainTypedArray(R.array.food_tab_drawables_selected);
        for (int i = 0; i < titles.length; i++) {
            tabItems.add(new TabItem(titles[i], normalIcons.getResourceId(i, 0), selectedIcons.getResourceId(i, 0)));
        }

        // The TypedArrays are released only after the loop, because they must not be read after
        // recycle().
        normalIcons.recycle();
        selectedIcons.recycle();
        tabLayout.setTabData(tabItems);
        // Tab 1 matches page 0, which the pager shows first; it is set before the listener is
        // attached, so it does not fire onTabSelect.
        tabLayout.setCurrentTab(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab 0 has no page, so selecting it closes the activity; tab 2, for example,
                // shows page 1, the cart.
                if (position == 0) {
                    finish();
                } else {
                    vpContent.setCurrentItem(position - 1);
                }
            }
        });

    }

    private void initPager() {
        fragments.add(FoodGoodsFragment.newInstance());
        fragments.add(FoodCartFragment.newInstance());
        fragments.add(FoodOrderFragment.newInstance());
        vpContent.setAdapter(new FoodPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive, so switching tabs does not
        // recreate fragments.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2, the orders, lights tab 3, undoing the offset applied in onTabSelect.
                tabLayout.setCurrentTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FoodActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initTabs and initPager use vpContent and tabLayout.
        setContentView(R.layout.activity_food);
        initTabs();
        initPager();
        subscription = RxBus.getDefault().toObservable(PageSwitchEvent.class).subscribe(new RxBusSubscriber<PageSwitchEvent>() {
            @Override
            protected void onEvent(PageSwitchEvent event) {
                // fragments.size() - 1 is 2 here, the order page; onPageSelected then moves the
                // tab bar to tab 3.
                vpContent.setCurrentItem(fragments.size() - 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops later events from reaching a destroyed activity and its views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Tab model handed to CommonTabLayout: a title plus the drawable ids for the unselected and
     * selected states.
     */
    private class TabItem implements CustomTabEntity {
        private final String title;
        private final int defaultIconRes;
        private final int selectedIconRes;

        public TabItem(String title, int defaultIconRes, int selectedIconRes) {
            this.title = title;
            this.defaultIconRes = defaultIconRes;
            this.selectedIconRes = selectedIconRes;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIconRes;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return defaultIconRes;
        }
    }

    private class FoodPagerAdapter extends FragmentPagerAdapter {
        public FoodPagerAdapter(FragmentManager fm) {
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
}
