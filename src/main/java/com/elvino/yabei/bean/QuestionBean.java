package com.elvino.yabei.bean;

/**
 * One question and its answer on the FAQ screen.
 */
public class QuestionBean {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
