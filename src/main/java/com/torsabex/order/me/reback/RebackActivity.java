/*
 * Runs the return flow as a three-page ViewPager under a CommonTabLayout whose tab 0 closes the
 * screen, so tab i maps to page i - 1 in both directions. onCreate fills the tabs from resource
 * arrays, then the pages, then subscribes to PageSwitchEvent on RxBus, which jumps to the last
 * page. onDestroy drops that subscription. The pager adapter reads the same fragments list that
 * initViewPager fills.
 */
package com.torsabex.order.me.reback;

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
import com.torsabex.order.me.reback.cart.RebackCartFragment;
import com.torsabex.order.me.reback.goods.RebackGoodsFragment;
import com.torsabex.order.me.reback.order.RebackOrderFragment;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.model.PageSwitchEvent;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import rx.Subscription;

public class RebackActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * Pages in pager order; the adapter indexes into it and the bus handler uses its size to find
     * the last page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Kept so onDestroy can unsubscribe the PageSwitchEvent handler, which moves vpContent.
     */
    private Subscription busSubscription;

    /**
     * Builds one tab per title, taking the icon ids at the same index from both drawable arrays; a
     * missing drawable entry yields id 0. Both TypedArrays are recycled once read. Tab 1 is
     * preselected to match pager page 0, because the page listener is not attached yet and will
     * not report that first page.
     */
    private void initTabLayout() {
        String[] titles = getResources().getStringArray(R.array.reback_tab_titles);
        TypedArray defaultIcons = getResources().obtainTypedArray(R.array.reback_tab_drawables_default);
        TypedArray selectedIcons = getResources().obtainTypedArray(R.array.reback_tab_drawables_selected);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], defaultIcons.getResourceId(i, 0), selectedIcons.getResourceId(i, 0)));
        }
        defaultIcons.recycle();
        selectedIcons.recycle();
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // The first tab closes the screen; the others map to pages shifted by one
                if (position == 0) {
                    finish();
                    return;
                }
                // Example: tab 3 selects page 2, the third fragment.
                vpContent.setCurrentItem(position - 1);
            }
        });
    }

    private void initViewPager() {
        fragments.add(RebackGoodsFragment.newInstance());
        fragments.add(RebackCartFragment.newInstance());
        fragments.add(RebackOrderFragment.newInstance());
        vpContent.setAdapter(new RebackPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not tear a fragment down.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights tab 1 and page 2 highlights tab 3, so a swipe never selects
                // the close tab.
                tabLayout.setCurrentTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RebackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback);
        initTabLayout();
        initViewPager();
        // On any PageSwitchEvent, such as the one the cart page posts after a successful submit,
        // the pager moves to index fragments.size() - 1, which is 2 here. The page listener then
        // selects tab 3.
        busSubscription = RxBus.getDefault().toObservable(PageSwitchEvent.class).subscribe(new RxBusSubscriber<PageSwitchEvent>() {
            @Override
            protected void onEvent(PageSwitchEvent pageSwitchEvent) {
                vpContent.setCurrentItem(fragments.size() - 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before the subscribe call ran; unsubscribing
        // stops events from reaching this activity's views after destroy.
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Adapts one title and two drawable ids to the interface through which CommonTabLayout reads
     * tab data.
     */
    private class TabEntity implements CustomTabEntity {
        private final String title;
        private final int unselectedIcon;
        private final int selectedIcon;

        public TabEntity(String title, int unselectedIcon, int selectedIcon) {
            this.title = title;
            this.unselectedIcon = unselectedIcon;
            this.selectedIcon = selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }
    }

    /**
     * An inner class, so it shares the activity's fragments list; getCount and getItem both read
     * from it.
     */
    private class RebackPagerAdapter extends FragmentPagerAdapter {
        public RebackPagerAdapter(FragmentManager manager) {
            super(manager);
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
