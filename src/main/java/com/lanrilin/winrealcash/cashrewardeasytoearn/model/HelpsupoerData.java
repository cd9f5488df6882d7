/*
 * One help and support entry: the user's question, the answer, a numeric status and the dates of
 * the question and the answer, all as Gson reads them. The dates stay strings as the server sent
 * them, and any missing key reads as null.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.model;

import com.google.gson.annotations.SerializedName;

public class HelpsupoerData {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    /**
     * An Integer, so it is null rather than 0 when the server leaves it out.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("question_date")
    private String questionDate;

    @SerializedName("answer_date")
    private String answerDate;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public Integer getStatus() {
        return status;
    }

    public String getQuestionDate() {
        return questionDate;
    }

    public String getAnswerDate() {
        return answerDate;
    }
}
