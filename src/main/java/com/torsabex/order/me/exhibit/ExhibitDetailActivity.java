/*
 * Shows one exhibit project's content and standard images in a WebView and picks its buttons by
 * isenroll: enroll, upload with cancel, or a greyed status. Enrolling takes two steps: after the
 * user confirms, queryEnrollStatus is called, and enroll runs only from showEnrollStatus. After a
 * successful enroll or cancel, it posts a NameBean on RxBus so listening screens refresh, then
 * closes. A TitleBean on RxBus also closes it.
 */
package com.torsabex.order.me.exhibit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseMvpActivity;
import app.model.NameBean;
import app.model.TitleBean;
import app.util.DialogHelper;
import app.util.RxBus;
import app.util.RxBusSubscriber;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.bean.ExhibitBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscription;

public class ExhibitDetailActivity extends BaseMvpActivity<ExhibitActionPresenter>
        implements ExhibitActionView {

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_tool_title) TextView tvToolTitle;
  @BindView(R.id.wv_detail) WebView wvDetail;
  @BindView(R.id.bt_exhibit_state) Button btExhibitState;
  @BindView(R.id.bt_exhibit_cancle) Button btExhibitCancle;
  private ExhibitBean exhibit;
  private Subscription subscription;

  /**
   * The exhibit travels as a Serializable under the key url and the state under type. onCreate
   * reads both keys back, so they must stay in step.
   */
  public static void start(Context context, ExhibitBean exhibit, int state) {
    Intent starter = new Intent(context, ExhibitDetailActivity.class);
    starter.putExtra("url", exhibit);
    starter.putExtra("type", state);
    context.startActivity(starter);
  }

  @Override
  public void showEnrollStatus(String enrollStatus) {
    // A status mentioning 附属关系 needs a second confirmation that shows the server text. Any other
    // status, empty or null included, enrolls at once.
    if (!TextUtils.isEmpty(enrollStatus) && enrollStatus.contains("附属关系")) {
      DialogHelper.showConfirmDialog(this, "确认报名", enrollStatus, new DialogHelper.ConfirmCallback() {
        @Override
        public void onConfirm() {
          presenter.enroll(exhibit.project_store_id);
        }
      });
    } else {
      presenter.enroll(exhibit.project_store_id);
    }
  }

  @Override protected ExhibitActionPresenter createPresenter() {
    return new ExhibitActionPresenter(this);
  }

  @Override public void onCancelSuccess() {
    // Same event the center screen listens to when reloading its counts.
    RxBus.getDefault().post(new NameBean(exhibit.project_store_id));
    finish();
  }

  @OnClick(R.id.iv_back) public void onClick() {
    onBackPressed();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exhibits_detail);
    ivBack.setVisibility(View.VISIBLE);
    tvToolTitle.setText(getString(R.string.exhibits_detail_title));
    // type 0：待报名 1：待上传 2：审核中 3：审核通过
    exhibit = (ExhibitBean) getIntent().getSerializableExtra("url");
    int type = getIntent().getIntExtra("type", 0);
    wvDetail.getSettings().setBuiltInZoomControls(true);
    wvDetail.getSettings().setDisplayZoomControls(false);
    wvDetail.getSettings().setDefaultTextEncodingName("UTF-8");
    // Appends up to two standard images after project_content. An image is added only when its
    // file name is non-empty, and its path is prefixed with the server's manage directory.
    String html = "<div>\n" +
            "  <h1>\n" +
            "  标准图：\n" +
            "  </h1>\n";
    if (!TextUtils.isEmpty(exhibit.sl01)) {
      html += "  <img src=\"http://shop.example:9880/manage/" + exhibit.sl01 + "\"/>\n";
    }
    if (!TextUtils.isEmpty(exhibit.sl02)) {
      html += "  <img src=\"http://shop.example:9880/manage/" + exhibit.sl02 +
              "\" style=\"margin-top:10px\"/>\n";
    }
    html += "</div>";
    // The charset in the MIME type tells the WebView to decode the page text as UTF-8.
    wvDetail.loadData(exhibit.project_content + html, "text/html; charset=UTF-8", null);
    // 根据状态来确定显示哪个按钮
    switch (exhibit.isenroll) {
      // isenroll 0 gives enroll with confirmation; 1 gives upload plus a visible cancel; 2 and 3
      // give grey status text with no click handler. Other values leave both buttons as the layout
      // defines them.
      case 0 :
        btExhibitState.setText("报名");
        btExhibitState.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DialogHelper.showConfirmDialog(ExhibitDetailActivity.this, "确认报名",
                    "确认参与该陈列，谨慎操作", new DialogHelper.ConfirmCallback() {
                      @Override
                      public void onConfirm() {
                        presenter.queryEnrollStatus(exhibit.project_store_id);
                      }
                    });
          }
        });
        btExhibitCancle.setVisibility(View.GONE);
        break;
      case 1:
        btExhibitState.setText("去上传");
        btExhibitState.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              Date startPhotoTime = new SimpleDateFormat("yyyy-MM-dd").parse(exhibit.upload_begin);
              Date endPhotoTime = new SimpleDateFormat("yyyy-MM-dd").parse(exhibit.upload_end);
              // The window opens at the start date and closes 6 days after the midnight that
              // starts the end date. That is 120 h (432,000,000 ms) added to the end and one day
              // (86,400,000 ms) taken from now.
              if (startPhotoTime.getTime() <= new Date().getTime() &&
                      endPhotoTime.getTime() + 120 * 3600 * 1000 >= new Date().getTime() - 3600 * 1000 * 24) {
                ExhibitPhotoActivity.start(ExhibitDetailActivity.this, exhibit);
              } else {
                showToast("未在上传时间段");
              }
            } catch (ParseException e) {
              showToast("时间错误");
            }
          }
        });
        btExhibitCancle.setVisibility(View.VISIBLE);
        // 点击取消报名请求接口
        btExhibitCancle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DialogHelper.showConfirmDialog(ExhibitDetailActivity.this, "取消报名",
                    "确认取消参与该陈列，谨慎操作", new DialogHelper.ConfirmCallback() {
                      @Override
                      public void onConfirm() {
                        // Success comes back through onCancelSuccess, which posts the refresh
                        // event and closes.
                        presenter.cancelEnroll(exhibit.project_store_id);
                      }
                    });
          }
        });
        break;
      case 2:
        btExhibitState.setText("报名审核中，请联系指导员");
        btExhibitState.setBackgroundColor(getResources().getColor(R.color.textColor66));
        btExhibitCancle.setVisibility(View.GONE);
        break;
      case 3:
        btExhibitState.setText("报名审核不通过");
        btExhibitState.setBackgroundColor(getResources().getColor(R.color.textColor66));
        btExhibitCancle.setVisibility(View.GONE);
        break;
    }
    subscription = RxBus.getDefault()
            .toObservable(TitleBean.class)
            .subscribe(new RxBusSubscriber<TitleBean>() {
              @Override protected void onEvent(TitleBean titleBean) {
                // A TitleBean closes this screen; the center screen reloads on the same event.
                finish();
              }
            });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops a later TitleBean from calling finish on a destroyed activity.
    subscription.unsubscribe();
  }

  @Override public void onEnrollSuccess() {
    RxBus.getDefault().post(new NameBean(exhibit.project_store_id));
    finish();
  }
}
