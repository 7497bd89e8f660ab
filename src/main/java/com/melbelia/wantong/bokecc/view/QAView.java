/*
 * Question popup built in code. setQuestion fills the text, adds one checkbox per answer and shows
 * the skip button only for skippable questions; show centres the popup over a parent view. Submit
 * collects the checked answer indexes, asks the Question whether they are right, shows a toast
 * with the result and closes with that result, while skip closes as passed. The private
 * dismiss(boolean) reports through QAViewDismissListener, and the public dismiss() closes without
 * a callback.
 */
package com.melbelia.wantong.bokecc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.melbelia.wantong.bokecc.play.qa.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频问答弹窗：显示题目和答案，提交后提示对错并关闭；可跳过的题目另有“跳过”。
 * 关闭时回调 onDismiss：答对或跳过为 true，答错为 false（需要退回重看）
 */
public class QAView {

    private final Context context;
    private final PopupWindow popupWindow;
    private final TextView tvContent;
    private final LinearLayout llAnswers;
    private final Button btnSkip;
    /**
     * Parallels the question's answers: box i is answer i, and submit reports indexes in this
     * order.
     */
    private final List<CheckBox> answerBoxes = new ArrayList<>();
    private Question question;
    private QAViewDismissListener dismissListener;

    public QAView(Context context, String videoId) {
        this.context = context;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.BLACK);
        root.addView(tvContent);
        llAnswers = new LinearLayout(context);
        llAnswers.setOrientation(LinearLayout.VERTICAL);
        root.addView(llAnswers);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        btnSkip = new Button(context);
        btnSkip.setText("跳过");
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
        buttons.addView(btnSkip);
        Button btnSubmit = new Button(context);
        btnSubmit.setText("提交");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        buttons.addView(btnSubmit);
        root.addView(buttons);
        // The last argument makes the popup focusable, so its checkboxes and buttons receive
        // input.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
    }

    public void setQAViewDismissListener(QAViewDismissListener listener) {
        dismissListener = listener;
    }

    public void setQuestion(Question question) {
        this.question = question;
        tvContent.setText(question.getContent());
        // Clears the previous question's boxes so a reused popup shows only the new answers.
        llAnswers.removeAllViews();
        answerBoxes.clear();
        for (String answer : question.getAnswers()) {
            CheckBox box = new CheckBox(context);
            box.setText(answer);
            llAnswers.addView(box);
            answerBoxes.add(box);
        }
        btnSkip.setVisibility(question.isJump() ? View.VISIBLE : View.GONE);
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public boolean isPopupWindowShown() {
        return popupWindow.isShowing();
    }

    /**
     * 关闭且不回调
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    private void submit() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < answerBoxes.size(); i++) {
            if (answerBoxes.get(i).isChecked()) {
                selected.add(i);
            }
        }
        // An empty selection keeps the popup open and only shows a toast.
        if (selected.isEmpty()) {
            Toast.makeText(context, "请选择答案", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean right = question.isRight(selected);
        Toast.makeText(context, right ? "回答正确" : "回答错误", Toast.LENGTH_SHORT).show();
        // Passes true for a right answer and false for a wrong one.
        dismiss(right);
    }

    private void dismiss(boolean passed) {
        // Closes before the callback, so the listener sees isPopupWindowShown as false.
        popupWindow.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(passed);
        }
    }

    public interface QAViewDismissListener {
        void onDismiss(boolean isNeedBackPlay);
    }
}
