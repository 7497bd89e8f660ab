/*
 * Parses one in-video quiz item from JSON and checks chosen answer indexes against it. The
 * constructor reads the text and show time strictly, fills the optional fields with defaults, and
 * builds parallel lists of answer texts and right flags in array order. isRight compares those
 * flags with the selection index by index.
 */
package com.melbelia.wantong.bokecc.play.qa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频中的一道问答：在 showTime 秒弹出；答错时 jump 为 true 可跳过，backSecond 大于 0 时退回到该秒重看。
 * 由 CC 的问答消息解析：{"content", "showTime", "backSecond", "jump", "answers": [{"content", "right"}]}
 */
public class Question {

    private final String content;
    private final int showTime;
    private final int backSecond;
    private final boolean jump;
    private final List<String> answers = new ArrayList<>();
    private final List<Boolean> rightAnswers = new ArrayList<>();

    public Question(JSONObject json) throws JSONException {
        content = json.getString("content");
        showTime = json.getInt("showTime");
        // Defaults to -1 when absent; jump defaults to true and each answer's right flag to false.
        backSecond = json.optInt("backSecond", -1);
        jump = json.optBoolean("jump", true);
        // answers, content and showTime are required: a missing key throws JSONException and no
        // Question is built.
        JSONArray answerArray = json.getJSONArray("answers");
        for (int i = 0; i < answerArray.length(); i++) {
            JSONObject answer = answerArray.getJSONObject(i);
            answers.add(answer.getString("content"));
            // Same index as the matching answer text, so position i in both lists describes answer
            // i.
            rightAnswers.add(answer.optBoolean("right"));
        }
    }

    public String getContent() {
        return content;
    }

    public int getShowTime() {
        return showTime;
    }

    public int getBackSecond() {
        return backSecond;
    }

    public boolean isJump() {
        return jump;
    }

    public List<String> getAnswers() {
        return answers;
    }

    /**
     * 选中的答案（下标）与正确答案完全一致
     */
    public boolean isRight(List<Integer> selected) {
        // Each answer must be chosen exactly when it is right; e.g. flags [true,false,true] accept
        // {0,2} but reject {0} at i=2 and {0,1,2} at i=1. Indexes beyond the answer count are
        // never checked, and with no answers any selection passes.
        for (int i = 0; i < rightAnswers.size(); i++) {
            if (rightAnswers.get(i) != selected.contains(i)) {
                return false;
            }
        }
        return true;
    }
}
