/*
 * Builds a two-button exit confirmation as a view tree and shows it at once in a separate
 * AlertDialog that the constructor creates, sized to half the screen in each direction. The
 * constructor does not show the Dialog this class extends, and dismiss() closes the AlertDialog
 * instead. Callers attach click handling after construction through the two setters, which reach
 * the buttons that createContentViews stored in fields. The touch listeners only recolor the
 * buttons.
 */
package com.fennelia.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 游戏结束或者继续弹窗
 *
 */
public class GameExitDialog extends Dialog {

    private Activity activity;

    /**
     * Size in pixels of the visible box, also used as the width of the button row.
     */
    private int contentWidth;
    private int contentHeight;

    private AlertDialog alertDialog;

    private Button confirmButton;
    private Button cancelButton;

    public GameExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        //这个是中间部分的宽和高
        this.contentWidth = (int) (getScreenWidth_px(this.activity) * 0.5 + 0.5f);
        // Example: on a 1080 x 1920 screen, 1080 * 0.5 + 0.5 = 540.5 truncates to 540, and the
        // height becomes 960. Adding 0.5 makes the int cast round to nearest.
        this.contentHeight = (int) (getScreenHeight_px(this.activity) * 0.5 + 0.5f);

        this.alertDialog = new AlertDialog.Builder(this.activity).create();
        // show() comes before setContentView because the AlertDialog installs its own layout when
        // first shown, and that would replace any content set earlier.
        this.alertDialog.show();

        Window window = this.alertDialog.getWindow();
        window.setContentView(createContentViews(this.activity));
    }

    /**
     * Returns a transparent full-size layout that wraps another transparent full-size layout,
     * which holds the centered box with title, divider, message and button row. All sizes and
     * margins here are raw pixels, not scaled by density.
     */
    public View createContentViews(Activity activity) {
        final int topMargin = 20;
        final int bottomMargin = 29;
        final int buttonRowTopMargin = 11;
        final int buttonMargin = 18;
        RelativeLayout backgroundRela = new RelativeLayout(activity);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // #00000000 is fully transparent in ARGB, so these outer layers draw nothing of their own.
        backgroundRela.setBackgroundColor(Color.parseColor("#00000000"));
        backgroundRela.setLayoutParams(backgroundParams);


        //------------------------------------------------------------
        RelativeLayout mainRela = new RelativeLayout(activity);
        RelativeLayout.LayoutParams mainRelaParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mainRela.setBackgroundColor(Color.parseColor("#00000000"));
        mainRela.setLayoutParams(mainRelaParams);

        //------------------------------------------------------------
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams mainDialogRelaParams = new RelativeLayout.LayoutParams(this.contentWidth, this.contentHeight);
        // Both center rules place the box in the middle of the full-size parent.
        mainDialogRelaParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mainDialogRelaParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);


        relativeLayout.setBackgroundColor(Color.parseColor("#FFFAFA"));
        relativeLayout.setLayoutParams(mainDialogRelaParams);

        RelativeLayout.LayoutParams exitTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        exitTextParams.topMargin = 20;
        exitTextParams.leftMargin = 20;

        TextView exitGameText = new TextView(activity);
        final int exitTextId = 489;
        // Ids let RelativeLayout rules refer to siblings. The divider is placed BELOW this title
        // through its id.
        exitGameText.setId(exitTextId);
        exitGameText.setText("退出游戏");
        exitGameText.setTextSize(20);
        exitGameText.setTextColor(Color.GRAY);
        exitGameText.setLayoutParams(exitTextParams);

        // A plain View measured with WRAP_CONTENT takes all the width offered, so this view, 1 px
        // tall, spans the box as a divider.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1);
        lineParams.topMargin = topMargin;
        lineParams.addRule(RelativeLayout.BELOW, exitTextId);

        final int lineId = 189;
        View line = new View(activity);
        line.setId(lineId);
        line.setBackgroundColor(Color.GRAY);
        line.setLayoutParams(lineParams);


        RelativeLayout.LayoutParams contentTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentTextParams.topMargin = 36;
        contentTextParams.bottomMargin = bottomMargin;
        // CENTER_IN_PARENT centers the message in the whole box, independent of the title and
        // divider above it.
        contentTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


        TextView exitContentText = new TextView(activity);
        final int exitContentTextId = 589;
        exitContentText.setId(exitContentTextId);
        exitContentText.setText("亲爱的主人  你确定要退出了吗 ~ 555");
        exitContentText.setTextSize(18);
        exitContentText.setTextColor(Color.GRAY);
        exitContentText.setLayoutParams(contentTextParams);


        LinearLayout buttonLayout = new LinearLayout(activity);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                this.contentWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        buttonLayoutParams.topMargin = buttonRowTopMargin;
        // The row sits on the bottom edge of the box and is as wide as the box.
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);


        // Both buttons share these params. Each asks for the full row width, so weight 1 splits
        // the overflow evenly. With a 540 px row, 540 + 540 + 4 * 18 = 1152 exceeds the row by
        // 612, so each button shrinks by 306 to 234 px.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                this.contentWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 1;
        // The bottom margin keeps the buttons 29 px above the bottom edge of the box.
        buttonParams.setMargins(buttonMargin, 0, buttonMargin, bottomMargin);

        final int confirmButtonId = 920722;
        confirmButton = new Button(activity);
        confirmButton.setId(confirmButtonId);
        confirmButton.setText("确认");
        confirmButton.setTextSize(18);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setBackgroundColor(Color.parseColor("#5CBED6"));
        // This listener only changes the background color. Clicks are handled through
        // setPositiveOnClickListener.
        confirmButton.setOnTouchListener(new ConfirmButtonTouchListener(this));
        confirmButton.setLayoutParams(buttonParams);

        final int cancelButtonId = 920723;
        cancelButton = new Button(activity);
        cancelButton.setId(cancelButtonId);
        cancelButton.setText("取消");
        cancelButton.setTextSize(18);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setOnTouchListener(new CancelButtonTouchListener(this));
        cancelButton.setLayoutParams(buttonParams);

        buttonLayout.addView(confirmButton);
        buttonLayout.addView(cancelButton);

        //-------------------------------------------
        relativeLayout.addView(exitGameText);
        relativeLayout.addView(line);
        relativeLayout.addView(exitContentText);
        relativeLayout.addView(buttonLayout);

        mainRela.addView(relativeLayout);

        //-------------------------------------------
        backgroundRela.addView(mainRela);
        return backgroundRela;
    }

    @Override
    public void dismiss() {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
    }

    /**
     * 获取屏幕的高度 （单位：px）
     */
    public int getScreenHeight_px(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's metrics, and only heightPixels is returned.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕的宽度 （单位：px）
     */
    public int getScreenWidth_px(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 取消键
     */
    public void setNegativeOnClickListener(View.OnClickListener listener) {
        // Both checks pass once the constructor has run. A later call replaces the earlier
        // listener.
        if (this.alertDialog != null && this.cancelButton != null) {
            this.cancelButton.setOnClickListener(listener);
        }
    }

    /**
     * 确定键
     */
    public void setPositiveOnClickListener(View.OnClickListener listener) {
        // Follows the same rule as the cancel setter, applied to the confirm button.
        if (this.alertDialog != null && this.confirmButton != null) {
            this.confirmButton.setOnClickListener(listener);
        }
    }
}
