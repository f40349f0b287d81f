/*
 * Shows the lines of one or more distribution orders and, when the isshow extra is true, lets the
 * user count received quantities and submit them. onCreate loads saved lines for each order id
 * from the ObjectBox store and asks the presenter for the ids it did not find; showDetails then
 * appends every batch to allDetails. applyFilter copies allDetails, merges lines that share a
 * gdgid into one row, and fills detailList, which the adapter displays. Edits from the adapter,
 * the search dialog or a scanner broadcast go through onRealQtyChanged, which writes the merged
 * count back onto the raw lines and saves them. updateCounts refreshes the totals and enables
 * submit once no line is still -1.
 */
package com.torsabex.order.me.peihuodan.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torsabex.order.R;
import com.torsabex.order.bean.PHDCommitBean;
import com.torsabex.order.bean.PHDDetailBean;
import com.torsabex.order.bean.PHDDetailBean_;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.base.BaseMvpActivity;
import app.model.RefreshEvent;
import app.util.DialogHelper;
import app.util.JsonUtil;
import app.util.ObjectBoxHolder;
import app.util.RxBus;

/**
 * Serves as the presenter's view through showDetails and showSubmitSuccess, and as the adapter's
 * listener for quantity edits, so both loaded data and row edits are handled in this activity.
 */
public class PHDDetailActivity extends BaseMvpActivity<PHDDetailPresenter> implements PHDDetailView, PHDDetailAdapter.OnRealQtyChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.rv_order_detail_list)
    RecyclerView rvOrderDetailList;
    @BindView(R.id.bt_phd_commit)
    Button btPhdCommit;
    @BindView(R.id.tv_real_num_title)
    TextView tvRealNumTitle;
    @BindView(R.id.rg_flag)
    RadioGroup rgFlag;
    @BindView(R.id.rb_diff)
    RadioButton rbDiff;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds detailList by reference, so every method changes that list in place and then notifies
     * the adapter rather than assigning a new list.
     */
    PHDDetailAdapter adapter;
    private Box<PHDDetailBean> box;
    /**
     * Rows the adapter shows. In receiving mode these are merged copies made by applyFilter, so
     * changing one does not touch allDetails until onRealQtyChanged copies the value back.
     */
    private List<PHDDetailBean> detailList = new ArrayList<>();
    /**
     * Every raw line of every loaded order, in load order; this is what gets saved to the box and
     * submitted. A realQty of -1 marks a line not yet counted.
     */
    private List<PHDDetailBean> allDetails = new ArrayList<>();
    /**
     * Rebuilt by each applyFilter call: the copied rows of detailList keyed by gdgid, with the
     * first row of each key first.
     */
    private Map<Integer, List<PHDDetailBean>> groupsByGdgid = new HashMap<>();
    /**
     * Receiving mode, read from the isshow extra; when false the list is read-only, with no box,
     * filters, menu or visible submit button.
     */
    private boolean isShow;
    /**
     * Forwarded to presenter.loadDetails; it stays 0 unless launchDetailWithType passes another
     * value.
     */
    private int receiptType = 0;

    @Override
    protected PHDDetailPresenter createPresenter() {
        return new PHDDetailPresenter(this);
    }

    @Override
    public void showDetails(List<PHDDetailBean> beanList, boolean isLocal) {
        // Appends and never replaces, so the local batch from onCreate and a later batch from the
        // presenter both end up here.
        allDetails.addAll(beanList);

        // 配货数量为0的商品默认都扫描
        for (PHDDetailBean detail : allDetails) {
            // Lines with qty 0 need no count, so they start at 0 instead of -1 and never block
            // submit. The loop runs over all lines each time, including earlier batches.
            if (detail.qty == 0) {
                detail.realQty = 0;
            }
        }

        if (isShow) {
            // Only batches passed with isLocal true are stored; onCreate passes false because its
            // lines were just read from the box.
            if (isLocal) {
                // 这次的单据加到全量单据列表中
                box.put(beanList);
            }

            // onCheckedChanged fires only on a change, so if rb_diff is already checked the group
            // is moved to rb_all first. Setting rb_diff then always runs applyFilter(rb_diff),
            // which rebuilds detailList and, through the adapter observer, the counts.
            if (rbDiff.isChecked()) {
                rbAll.setChecked(true);
            }

            rbDiff.setChecked(true);
        } else {
            // Read-only mode shows the raw lines unmerged, with no filter and no counting.
            detailList.clear();
            detailList.addAll(allDetails);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phd_detail);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        tvToolTitle.setText("配货单详情");

        isShow = getIntent().getBooleanExtra("isshow", false);

        receiptType = getIntent().getIntExtra("shouHuoType", 0);

        // A long press on back deletes every PHDDetailBean in the box, not only the lines of this
        // screen's orders, and then closes the screen.
        if (isShow) {
            ivBack.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogHelper.showConfirmDialog(PHDDetailActivity.this, "确认清除", "确认清除所有的实收数数据", new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            box.removeAll();
                            finish();
                        }
                    });
                    return true;
                }
            });
        }

        btPhdCommit.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // The listener is set even in read-only mode, where the button is hidden. Confirming sends
        // one PHDCommitBean per raw line in allDetails rather than per merged row, with realQty as
        // RCVQTY.
        btPhdCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showConfirmDialog(
                        PHDDetailActivity.this,
                        "确认提交",
                        "确认提交?\n1、提交后无法再次修改实收数\n2、系统将根据实收数生成差异单\n3、无差异则将此单修改为已收货状态",
                        new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                List<PHDCommitBean> submitDatas = new ArrayList<>();
                                for (int i = 0; i < allDetails.size(); i++) {
                                    PHDCommitBean submitData = new PHDCommitBean();
                                    submitData.stkNum = allDetails.get(i).stkNum;
                                    submitData.goodsCode = allDetails.get(i).goodsCode;
                                    submitData.RCVQTY = allDetails.get(i).realQty;
                                    submitData.line = allDetails.get(i).line;
                                    submitDatas.add(submitData);
                                }

                                presenter.submitRealNum(new Gson().toJson(submitDatas));
                            }
                        });
            }
        });

        rvOrderDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter gets the same isShow flag that decides whether rows can be edited here.
        adapter = new PHDDetailAdapter(detailList, this, isShow);
        rvOrderDetailList.setAdapter(adapter);

        tvRealNumTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rgFlag.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // In receiving mode, ids found in the box are removed from this same list, so the remote
        // load below only asks for the rest.
        List<String> orderId = (ArrayList<String>) getIntent().getSerializableExtra("orderID");

        if (isShow) {
            // The menu offers search and fill-all, and only in receiving mode.
            toolbar.inflateMenu(R.menu.phd_detail_menu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_search:
                            DialogHelper.showInputDialog(PHDDetailActivity.this, "输入商品名称、代码、条码", new DialogHelper.InputCallback() {
                                @Override
                                public void onInput(String input) {
                                    // Empty input is ignored, so searchGoods always gets a
                                    // non-empty string.
                                    if (!TextUtils.isEmpty(input)) {
                                        searchGoods(input);
                                    }
                                }
                            });
                            break;
                        case R.id.menu_all:
                            // 全部收货
                            DialogHelper.showConfirmDialog(PHDDetailActivity.this, "确认", "确认将所有未收商品的实收数设置与配货数一致?", new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // Only lines still at -1 are filled with their qty; counts
                                    // already entered stay as they are.
                                    for (int i = 0; i < allDetails.size(); i++) {
                                        if (allDetails.get(i).realQty == -1) {
                                            allDetails.get(i).realQty = allDetails.get(i).qty;
                                        }
                                    }
                                    box.put(allDetails);

                                    // If rb_all is already checked, setChecked would not fire the
                                    // listener, so applyFilter is called directly to rebuild the
                                    // merged rows from the updated allDetails.
                                    if (rbAll.isChecked()) {
                                        applyFilter(R.id.rb_all);
                                    } else {
                                        rbAll.setChecked(true);
                                    }
                                }
                            });
                            break;
                    }
                    return true;
                }
            });

            rgFlag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    applyFilter(checkedId);
                }
            });

            // Counts are recomputed whenever the adapter reports a full change, a range change or
            // a removal.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateCounts();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    updateCounts();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateCounts();
                }
            });

            // The store is opened only in receiving mode.
            box = ObjectBoxHolder.getBoxStore().boxFor(PHDDetailBean.class);

            List<PHDDetailBean> localDetails = new ArrayList<>();

            List<String> matchedOrderId = new ArrayList<>();

            for (String id : orderId) {
                // Each id is queried on its own with lines sorted by line, so localDetails keeps
                // the orders in the order of the id list.
                Query<PHDDetailBean> query = box.query().equal(PHDDetailBean_.stkNum, id).order(PHDDetailBean_.line).build();
                List<PHDDetailBean> tmpDetails = query.find();
                if (tmpDetails.size() != 0) {
                    matchedOrderId.add(id);
                    localDetails.addAll(tmpDetails);
                }
                query.close();
            }

            if (localDetails.size() != 0) {
                showDetails(localDetails, false);
            }

            // 本地已有的单据不再加载
            orderId.removeAll(matchedOrderId);
        }

        // Reached in both modes; in read-only mode every id is fetched through the presenter.
        if (orderId.size() != 0) {
            // 加载剩下的缺失的订单
            StringBuilder orderIdBuilder = new StringBuilder();
            for (String anOrderId : orderId) {
                orderIdBuilder.append("'").append(anOrderId).append("'").append(",");
            }

            // Ids are joined as quoted, comma-separated values: [A1, B2] builds 'A1','B2', and the
            // substring drops the trailing comma, giving 'A1','B2'.
            presenter.loadDetails(orderIdBuilder.toString().substring(0, orderIdBuilder.toString().length() - 1), this.receiptType);
        }

    }

    /**
     * 过滤filterId的商品
     */
    private void applyFilter(int filterId) {
        detailList.clear();

        // The choice only flips the adapter's hideCompleted flag; detailList gets the same merged
        // rows for both buttons.
        if (filterId == R.id.rb_diff) {
            adapter.setHideCompleted(true);
        } else {
            adapter.setHideCompleted(false);
        }

        // A Gson round trip gives detailList separate copies, so the sums added into main rows
        // below leave allDetails unchanged.
        List<PHDDetailBean> tmp = JsonUtil.parseList(new Gson().toJson(allDetails), PHDDetailBean.class);
        detailList.addAll(tmp);

        groupsByGdgid.clear();

        // The first row of a gdgid stays unflagged until a second row appears; then the first
        // becomes isMain and each later row isRepeat.
        for (PHDDetailBean bean : detailList) {
            if (groupsByGdgid.get(bean.gdgid) != null) {
                // 已经存在了，则是相同项
                bean.isRepeat = true;

                // 设置主项
                groupsByGdgid.get(bean.gdgid).get(0).isMain = true;

                // 加入map
                groupsByGdgid.get(bean.gdgid).add(bean);
            } else {
                List<PHDDetailBean> beanList = new ArrayList<>();
                beanList.add(bean);
                groupsByGdgid.put(bean.gdgid, beanList);
            }
        }

        // Example: one gdgid with rows of qty 4, realQty -1 and qty 6, realQty 2 merges into a
        // main row with qty 10 and realQty 2. The merged realQty stays -1 only if every row is -1.
        for (PHDDetailBean bean : detailList) {
            if (bean.isMain) {
                List<PHDDetailBean> group = groupsByGdgid.get(bean.gdgid);

                for (PHDDetailBean subBean : group) {
                    if (subBean.isRepeat) {
                        bean.qty += subBean.qty;

                        // 看子项实收数是否为-1，不是-1的话就叠加
                        if (subBean.realQty != -1) {
                            if (bean.realQty == -1) {
                                bean.realQty = subBean.realQty;
                            } else {
                                bean.realQty += subBean.realQty;
                            }
                        }
                    }
                }
            }
        }

        // Repeat rows are dropped, leaving one row per gdgid that carries its group's totals.
        detailList.removeIf(bean -> isRepeatItem(bean));

        adapter.notifyDataSetChanged();
    }

    private static boolean isRepeatItem(PHDDetailBean bean) {
        return bean.isRepeat;
    }

    private void updateCounts() {
        // The rb_all count is the number of distinct gdgid values in allDetails.
        Map<Integer, List<PHDDetailBean>> group = new HashMap<>();
        for (PHDDetailBean detailBean : allDetails) {
            if (group.get(detailBean.gdgid) != null) {
                group.get(detailBean.gdgid).add(detailBean);
            } else {
                List<PHDDetailBean> beanList = new ArrayList<>();
                beanList.add(detailBean);
                group.put(detailBean.gdgid, beanList);
            }
        }

        // 更新全部品项
        rbAll.setText("全部品项数：" + group.size());

        // Differences are counted over the merged rows in detailList; a row still at -1 also
        // counts, e.g. qty 5 with realQty -1.
        int diffIndex = 0;
        for (PHDDetailBean detailBean : detailList) {
            if (detailBean.realQty != detailBean.qty) {
                diffIndex++;
            }
        }
        rbDiff.setText("差异品项数：" + diffIndex);

        // Submit is enabled only when no raw line is still -1.
        boolean canCommit = true;
        for (PHDDetailBean detailBean : allDetails) {
            if (detailBean.realQty == -1) {
                canCommit = false;
            }
        }

        btPhdCommit.setEnabled(canCommit);
    }

    @Override
    public void onRealQtyChanged(int position, double incRealQty, boolean isModify) {
        // isModify replaces the count; otherwise the input is added, with -1 taken as 0. The
        // result may not exceed the row's qty, which for a main row is the group total. Example:
        // qty 10, realQty -1, add 3 gives 3; adding 8 more would give 11 and is rejected with a
        // toast.
        if (isModify) {
            if (incRealQty > detailList.get(position).qty) {
                showToast("实收数不能大于配货数");
                return;
            } else {
                detailList.get(position).realQty = incRealQty;
            }
        } else {
            if ((detailList.get(position).realQty == -1 ? 0 : detailList.get(position).realQty) + incRealQty > detailList.get(position).qty) {
                showToast("实收数不能大于配货数");
                return;
            } else {
                if (detailList.get(position).realQty != -1) {
                    detailList.get(position).realQty += incRealQty;
                } else {
                    detailList.get(position).realQty = incRealQty;
                }
            }
        }

        // The merged total is spread over the group's raw lines in allDetails order, filling each
        // up to its qty. Example: lines of qty 4 and 6 with a total of 7 get 4 and 3; with a total
        // of 4 the first gets 4 and the second, now at 0, gets 0.
        if (detailList.get(position).isMain) {
            double totalRealQty = detailList.get(position).realQty;

            List<PHDDetailBean> group = allDetails.stream().filter(d -> isSameGoods(position, d)).collect(Collectors.toList());

            // 根据总实收数更改每个子项
            for (PHDDetailBean bean : group) {
                if (totalRealQty == 0) {
                    bean.realQty = 0;
                    box.put(bean);
                } else if (totalRealQty > 0) {
                    if (totalRealQty > bean.qty) {
                        bean.realQty = bean.qty;
                        totalRealQty -= bean.qty;
                    } else {
                        bean.realQty = totalRealQty;
                        totalRealQty = 0;
                    }
                    box.put(bean);
                }
            }
        } else {
            // 改相同gdgid的realQty
            for (PHDDetailBean bean : allDetails) {
                // A non-main row stands for a single raw line, so its value is copied straight
                // onto the lines with its gdgid and saved.
                if (bean.gdgid == detailList.get(position).gdgid) {
                    bean.realQty = detailList.get(position).realQty;
                    box.put(bean);
                }
            }
        }

        // Only this row is refreshed; the observer's onItemRangeChanged then reruns updateCounts.
        adapter.notifyItemChanged(position);
    }

    private boolean isSameGoods(int position, PHDDetailBean detail) {
        return detail.gdgid == detailList.get(position).gdgid;
    }

    private void searchGoods(String input) {
        // Keyed by gdgid, so a product matched by several codes or by name as well is listed once,
        // keeping the first row found.
        Map<Integer, PHDDetailBean> result = new HashMap<>();

        for (int i = 0; i < detailList.size(); i++) {
            // A missing goodsCode2 becomes an empty string so that split can run. The empty code
            // cannot match, because both callers pass non-empty input.
            if (TextUtils.isEmpty(detailList.get(i).goodsCode2)) {
                detailList.get(i).goodsCode2 = "";
            }

            // goodsCode2 holds several codes separated by ';'. The input matches when it is a
            // substring of any one of them, or of goodsName below.
            String[] codes = detailList.get(i).goodsCode2.split(";");

            for (String code : codes) {
                if (code.contains(input)) {
                    if (result.get(detailList.get(i).gdgid) == null) {
                        result.put(detailList.get(i).gdgid, detailList.get(i));
                    }
                }
            }

            if (detailList.get(i).goodsName.contains(input)) {
                if (result.get(detailList.get(i).gdgid) == null) {
                    result.put(detailList.get(i).gdgid, detailList.get(i));
                }
            }
        }

        // No match shows a toast, one match opens its quantity dialog at once, and several matches
        // open a chooser listed by goods name.
        if (result.size() == 0) {
            showToast("没有该商品");
        } else if (result.size() == 1) {
            inputRealQty(new ArrayList<>(result.values()).get(0));
        } else {
            final List<PHDDetailBean> finalList = new ArrayList<>(result.values());
            String[] itemsName = new String[finalList.size()];
            for (int i = 0; i < finalList.size(); i++) {
                itemsName[i] = finalList.get(i).goodsName;
            }

            new AlertDialog.Builder(this)
                    .setTitle("选择具体商品")
                    .setSingleChoiceItems(itemsName, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            inputRealQty(finalList.get(which));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    private void inputRealQty(PHDDetailBean detail) {
        // 根据id去找position
        for (int i = 0; i < detailList.size(); i++) {
            // The position is found again by gdgid because onRealQtyChanged works on positions in
            // detailList.
            if (detail.gdgid == detailList.get(i).gdgid) {
                rvOrderDetailList.scrollToPosition(i);
                // Copied into an effectively final local so the callback can use it.
                int finalPosition = i;
                DialogHelper.showReceiveDialog(PHDDetailActivity.this, "请输入正确的实收数", detailList.get(i), new DialogHelper.ReceiveCallback() {
                    @Override
                    public void onConfirm(Double input) {
                        // onConfirm adds the input to the current count, while onModify below
                        // replaces it.
                        onRealQtyChanged(finalPosition, input, false);
                    }

                    @Override
                    public void onModify(Double input) {
                        onRealQtyChanged(finalPosition, input, true);
                    }
                });
            }
        }
    }

    @Override
    public void showSubmitSuccess() {
        // Removes only this screen's saved lines from the box, so opening the same orders later
        // loads them through the presenter again.
        box.remove(allDetails);
        // 发送消息更新配货单
        RxBus.getDefault().post(new RefreshEvent());
        finish();
    }

    /**
     * Uses receipt type 0, the same value onCreate falls back to when the extra is absent.
     */
    public static void launchDetail(Context context, ArrayList<String> orderId, boolean isshow) {
        Intent intent = new Intent(context, PHDDetailActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("isshow", isshow);
        intent.putExtra("shouHuoType", 0);
        context.startActivity(intent);
    }

    public static void launchDetailWithType(Context context, ArrayList<String> orderId, boolean isshow, int shouHuoType) {
        Intent intent = new Intent(context, PHDDetailActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("isshow", isshow);
        intent.putExtra("shouHuoType", shouHuoType);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so scans reach this screen only while it is in
        // the foreground.
        unregisterReceiver(scannerReceiver);
    }

    private BroadcastReceiver scannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.android.server.scannerservice.broadcast")) {
                // The scanned code is trimmed and stripped of carriage returns, then goes through
                // the same search as typed input.
                String code = intent.getStringExtra("scannerdata").trim().replaceAll("\r", "");
                if (!TextUtils.isEmpty(code)) {
                    // 根据条形码找商品
                    searchGoods(code);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.server.scannerservice.broadcast");
        // The highest priority puts this receiver ahead of lower-priority receivers when the
        // broadcast is sent ordered.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(scannerReceiver, intentFilter);
    }
}
