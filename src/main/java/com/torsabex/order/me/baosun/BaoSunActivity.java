/*
 * Shows three pages in a ViewPager under a tab bar whose tabs sit one position ahead of the pages.
 * Tab 0 closes the activity, tab i selects page i-1, and each page change moves the tab highlight
 * to position+1, so the two widgets stay in step in both directions. Tab titles and icons come
 * from three resource arrays read in initTabs. The pages are created once in initPages and served
 * by TabFragmentAdapter from the shared fragments list. A bus subscription opened in onCreate
 * jumps to the last page on each PageSwitchEvent and is released in onDestroy.
 */
package com.torsabex.order.me.baosun;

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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torsabex.order.R;
import com.torsabex.order.base.BaseActivity;
import com.torsabex.order.me.baosun.cart.BaoSunCartFragment;
import com.torsabex.order.me.baosun.goods.BaoSunFragment;
import com.torsabex.order.me.baosun.order.BaoSunOrderFragment;

import java.util.ArrayList;

import rx.Subscription;

import app.model.PageSwitchEvent;

import app.util.RxBus;
import app.util.RxBusSubscriber;

public class BaoSunActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * Filled once by initTabs, one entry per title in the title array, then handed to the tab bar.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Page order is the order of the adds in initPages; the adapter and the bus handler both read
     * this list directly.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so onDestroy can end the bus subscription that onCreate opens.
     */
    private Subscription busSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, BaoSunActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback);

        // Tabs are set up before the pages so that tab 1 is already highlighted when the ViewPager
        // shows page 0, which is where it starts.
        initTabs();
        initPages();

        // With three pages, each PageSwitchEvent selects page 2, and onPageSelected then
        // highlights tab 3.
        busSubscription = RxBus.getDefault().toObservable(PageSwitchEvent.class)
                .subscribe(new RxBusSubscriber<PageSwitchEvent>() {
                    @Override
                    protected void onEvent(PageSwitchEvent event) {
                        vpContent.setCurrentItem(fragments.size() - 1);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops events from reaching this activity's ViewPager after it is
        // destroyed; the checks skip a missing or already ended subscription.
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initTabs() {
        // The title array sets the tab count; a drawable array shorter than it yields resource id
        // 0 for that tab, the default passed to getResourceId.
        String[] titles = getResources().getStringArray(R.array.baosun_tab_titles);
        TypedArray unselectedArray = getResources().obtainTypedArray(R.array
                .baosun_tab_drawables_default);
        TypedArray selectedArray = getResources().obtainTypedArray(R.array
                .baosun_tab_drawables_selected);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], unselectedArray.getResourceId(i, 0),
                    selectedArray.getResourceId(i, 0)));
        }
        // Both typed arrays are recycled only after the loop has read every id from them.
        unselectedArray.recycle();
        selectedArray.recycle();
        tabLayout.setTabData(tabEntities);
        // Tab 1 corresponds to page 0. Because this runs before the listener is attached, it fires
        // no callback and cannot call finish.
        tabLayout.setCurrentTab(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // the first tab closes the screen, the others map to the pages shifted by one
                if (position == 0) {
                    finish();
                } else {
                    // For example, tab 2 selects page 1, and tab 3 selects page 2.
                    vpContent.setCurrentItem(position - 1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initPages() {
        fragments.add(BaoSunFragment.newInstance());
        fragments.add(BaoSunCartFragment.newInstance());
        fragments.add(BaoSunOrderFragment.newInstance());
        vpContent.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps all three pages alive from any position, so switching pages does not
        // rebuild them.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, page 0 highlights tab 1 and page 2 highlights tab 3; tab 0 is never
                // highlighted this way.
                tabLayout.setCurrentTab(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the instances already stored in fragments rather than creating new ones, so the
     * count and order follow that list.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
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

    /**
     * Immutable tab data: a title plus the resource ids of the normal and selected icons, as read
     * from the typed arrays.
     */
    private class TabEntity implements CustomTabEntity {
        private final String title;
        private final int defaultIconRes;
        private final int selectedIconRes;

        public TabEntity(String title, int defaultIconRes, int selectedIconRes) {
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
}
