package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of the outside text recognition service: the words found and their probability.
 */
public class OcrGeneralResponseBean {

    private boolean success;
    private List<RetBean> ret;

    public boolean isSuccess() {
        return success;
    }

    public List<RetBean> getRet() {
        return ret;
    }

    public static class RetBean {

        private double prob;
        private String word;

        public double getProb() {
            return prob;
        }

        public String getWord() {
            return word;
        }
    }
}
