/*
 * Static helpers that build AlertDialogs for confirmations and for numeric or text input, and
 * report results through the callback interfaces at the bottom. The input dialogs all inflate
 * dialog_amount, and hide its base-amount and middle views when only the text field is needed.
 * showAmountInputDialog passes quantities from 0 to 50 straight to its callback and sends larger
 * ones through showConfirmOrderDialog for a second confirmation. Only showReceiveDialog tracks its
 * dialog: the static currentDialog is dismissed before a new one is built and cleared once its
 * view leaves the window.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torsabex.order.R;
import com.torsabex.order.bean.PHDDetailBean;

public class DialogHelper {
    /**
     * Set only by showReceiveDialog after show, so a second call replaces a receive dialog still
     * on screen instead of stacking a new one over it.
     */
    private static AlertDialog currentDialog;

    public static void showConfirmDialog(final Context context, String title, String msg,
                                         final ConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With setCancelable(false) the back key does nothing, so only the two buttons close the
        // dialog; the cancel button has no listener and only dismisses.
        builder.setTitle(title).setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("取消", null);
        builder.create().show();
    }

    public static void showAmountInputDialog(final Context context, final String title, final double amount,
                                             final String originNum, boolean limitLength, final QuantityCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title parameter is not shown in this dialog; it only goes into the confirmation
        // message for large quantities.
        builder.setTitle("请输入下单数量");
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_amount, null, false);
        final EditText etAmount = layout.findViewById(R.id.et_amount);
        final TextView tvBaseAmount = layout.findViewById(R.id.tv_base_amount);
        // Concatenating a double keeps its decimal part, so an amount of 12 shows as 12.0.
        tvBaseAmount.setText(amount + "");
        etAmount.setText(originNum);
        // With limitLength the field takes at most three characters, so 999 is the largest plain
        // number that fits.
        if (limitLength) etAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // Selecting the prefilled originNum lets the first keystroke replace it.
        etAmount.selectAll();
        etAmount.requestFocus();
        builder.setView(layout);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String amountStr = etAmount.getText().toString();
                // Empty input closes the dialog without calling back or showing a message.
                if (!amountStr.isEmpty()) {
                    int num;
                    try {
                        // Text that is not an int, such as 1.5 or a value beyond int range, shows
                        // a toast and returns without calling back.
                        num = Integer.parseInt(amountStr);
                    } catch (NumberFormatException e) {
                        ToastUtil.getInstance().showToast("请输入正确的数值");
                        return;
                    }
                    // Example: 30 goes straight to onQuantity. 60 opens the confirmation dialog,
                    // and onQuantity(60) fires only if the user confirms there. A negative value
                    // such as -5 matches neither branch, so nothing is called.
                    if (num >= 0 && num <= 50) callback.onQuantity(num);
                    if (num > 50) showConfirmOrderDialog(context, title, amount, num, callback);
                }
            }
        }).setNegativeButton("取消", null);
        Dialog dialog = builder.create();
        // Set before show so the keyboard opens together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    public static void showConfirmOrderDialog(Context context, String title,
                                              final double amount, final int num,
                                              final QuantityCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("确认下单数量");
        // Example: title Milk, amount 12.0 and num 60 give a message ending in 12.0*60 followed by
        // the question, so the user sees the unit size times the count.
        builder.setMessage(title + "，您当前的下单数量为：" + amount + "*" + num + "，是否确认？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callback.onQuantity(num);
            }
        }).setNegativeButton("取消", null);
        builder.create().show();
    }

    public static void showReceiveDialog(Context context, String title, final PHDDetailBean phdDetailBean,
                                         final ReceiveCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // Reuses the amount layout; the base-amount and middle views are hidden so only the field
        // and the message show.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_amount, null, false);
        final EditText amount = view.findViewById(R.id.et_amount);
        TextView view1=view.findViewById(R.id.tv_base_amount);
        View view2=view.findViewById(R.id.tv_middle);
        view2.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        amount.setPadding(10,0,0,0);
        // Number input with no flags accepts digits only, so decimals and minus signs cannot be
        // typed, even though the buttons parse a double.
        amount.setInputType(InputType.TYPE_CLASS_NUMBER);//设置只能输入数字
        String amountStr="";

        //设置输入框金额默认值
        if(phdDetailBean.realQty==-1) {
            // A realQty of -1 is handled as nothing received: the field proposes the full qty and
            // the message below shows 0 received.
            amountStr = phdDetailBean.qty + "";
        } else {
            // Otherwise the field proposes what is still outstanding, e.g. qty 10 and realQty 4
            // give 6.
            amountStr = (phdDetailBean.qty- phdDetailBean.realQty)+"";
        }
        amount.setText(amountStr);

        //设置说明信息
        final TextView textView = (TextView) view.findViewById(R.id.tv_message);
        String message="";
        textView.setVisibility(View.VISIBLE);
        // A barcode longer than 25 characters is cut to its first 25 for the message.
        String goodsCode=phdDetailBean.goodsCode2.length()>25?phdDetailBean.goodsCode2.substring(0,25):phdDetailBean.goodsCode2;
        if (phdDetailBean.realQty==-1) {
            // The two branches differ only in the received figure, 0 here and realQty below;
            // Html.fromHtml renders the bold text and font colors.
            message = "<b>" +
                    "<font color = '#666666'>商品名：</font>" + phdDetailBean.goodsName + "<br>" +
                    "<font color = '#666666'>条码：</font>" + goodsCode + "<br>" +
                    "<font color = '#666666'>规格数：</font>" + phdDetailBean.qpcstr + "<br>" +
                    "<font color = '#666666'>配货数：</font>" + phdDetailBean.qty + "<br>" +
                    "<font color = '#FF3434'>已实收数：" + 0+
                    "</font></b>";
        } else {
            message = "<b>" +
                    "<font color = '#666666'>商品名：</font>" + phdDetailBean.goodsName + "<br>" +
                    "<font color = '#666666'>条码：</font>" + goodsCode + "<br>" +
                    "<font color = '#666666'>规格数：</font>" + phdDetailBean.qpcstr + "<br>" +
                    "<font color = '#666666'>配货数：</font>" + phdDetailBean.qty + "<br>" +
                    "<font color = '#FF3434'>已实收数：" + phdDetailBean.realQty+
                    "</font></b>";
        }
        textView.setText(Html.fromHtml(message));

        builder.setView(view);
        // Not cancelable, so the back key cannot close it; a button or the keyboard action must.
        builder.setCancelable(false);
        builder.setNeutralButton("修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String number = amount.getText().toString();
                try {
                    // Empty or non-numeric text throws NumberFormatException and only shows a
                    // toast; the dialog still closes, as AlertDialog buttons dismiss after their
                    // listener.
                    callback.onModify(Double.parseDouble(number));
                } catch (NumberFormatException e) {
                    ToastUtil.getInstance().showToast("请输入正确的数值");
                }
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String number = amount.getText().toString();
                try {
                    // Same parsing as the modify button, but the value goes to onConfirm.
                    callback.onConfirm(Double.parseDouble(number));
                } catch (NumberFormatException e) {
                    ToastUtil.getInstance().showToast("请输入正确的数值");
                }
            }
        }).setNegativeButton("取消", null);
        // The previous receive dialog is dismissed before this one is built, so this method leaves
        // at most one open.
        if(currentDialog!=null) currentDialog.dismiss();
        final AlertDialog dialog = builder.create();
        // Clears the stored dialog once its content leaves the window, including when the Activity ends.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The identity check keeps an older dialog that detaches late from clearing the
                // newer one already stored.
                if (currentDialog == dialog) currentDialog = null;
            }
        });
        amount.selectAll();
        amount.setFocusable(true);
        amount.setFocusableInTouchMode(true);
        amount.setImeOptions(EditorInfo.IME_ACTION_DONE);
        amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Either the Done action or an Enter key event confirms, with the same parsing as
                // the positive button.
                if (i == EditorInfo.IME_ACTION_DONE
                        | (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String number = amount.getText().toString();
                    try {
                        callback.onConfirm(Double.parseDouble(number));
                    } catch (NumberFormatException e) {
                        ToastUtil.getInstance().showToast("请输入正确的数值");
                    }
                    // An editor action is not a dialog button, so the dialog is dismissed here; it
                    // closes even when parsing failed.
                    dialog.dismiss();
                    // Returning true consumes the action so nothing else handles it.
                    return true;
                }
                return false;
            }
        });
        //如果输入框有焦点，就将输入法拉起
        if (amount.requestFocus()) {
            // The window's soft input mode and a direct input method request are both used to open
            // the keyboard for the focused field.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager imm =
                    (InputMethodManager) amount.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // showSoftInput only asks for the keyboard, so one that is already showing stays.
            imm.showSoftInput(amount, InputMethodManager.SHOW_IMPLICIT);
        }
        dialog.show();
        // Stored only after show, so the next call can dismiss it.
        currentDialog = dialog;
    }

    /**
     * 输入名称的dialog
     *
     * @param context 上下文
     * @param title 标题
     * @param callback 回调
     */
    public static void showInputDialog(final Context context, final String title, final DialogHelper.InputCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_amount, null, false);
        final EditText amount = view.findViewById(R.id.et_amount);
        TextView view1 = view.findViewById(R.id.tv_base_amount);
        View view2 = view.findViewById(R.id.tv_middle);
        view2.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        amount.setPadding(10, 0, 0, 0);
        amount.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入文字
        // The title doubles as the field's hint.
        amount.setHint(title);
        amount.requestFocus();
        builder.setView(view);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String number = amount.getText().toString();
                // Empty text closes the dialog without calling back; whitespace-only text still
                // has length and is passed on.
                if (!TextUtils.isEmpty(number))
                    callback.onInput(number);
            }
        }).setNegativeButton("取消", null);
        Dialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    /**
     * 可任意输入的dialog，可取消，输入可为空
     *
     * @param context
     * @param title
     * @param callback
     */
    public static void showSimpleInputDialog(final Context context, final String title, final SimpleInputCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_amount, null, false);
        final EditText editText = view.findViewById(R.id.et_amount);
        TextView tenView = view.findViewById(R.id.tv_base_amount);
        View comma = view.findViewById(R.id.tv_middle);
        comma.setVisibility(View.GONE);
        tenView.setVisibility(View.GONE);
        editText.setPadding(10, 0, 0, 0);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入文字
        editText.setHint(title);
        editText.requestFocus();
        builder.setView(view);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Unlike showInputDialog, empty text is passed on as an empty string.
                callback.onInput(editText.getText().toString());
            }
        }).setNegativeButton("取消", null);
        final Dialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    /**
     * Receives a quantity from showAmountInputDialog: 0 to 50 at once, larger values only after
     * confirmation.
     */
    public interface QuantityCallback {
        void onQuantity(int quantity);
    }

    /**
     * Called only from the confirm button of showConfirmDialog.
     */
    public interface ConfirmCallback {
        void onConfirm();

    }

    /**
     * Both methods get the parsed field value as a boxed Double; onConfirm also fires from the
     * keyboard Done or Enter action.
     */
    public interface ReceiveCallback {
        void onConfirm(Double number);

        void onModify(Double number);
    }

    /**
     * Called only with non-empty text.
     */
    public interface InputCallback {
        void onInput(String text);
    }

    /**
     * May receive an empty string.
     */
    public interface SimpleInputCallback {
        void onInput(String in);
    }
}
