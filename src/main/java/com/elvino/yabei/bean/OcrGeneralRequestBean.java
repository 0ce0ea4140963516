/*
 * Pairs an image string with a block of option settings: a language, a minimum size and four
 * boolean switches. It is a plain holder that extends no base class. Values go in through the
 * setters and are read back unchanged, and configure stays null until set.
 */
package com.elvino.yabei.bean;

public class OcrGeneralRequestBean {

    private ConfigureBean configure;
    /**
     * image is stored as an opaque string; no encoding or size check happens here.
     */
    private String image;

    public ConfigureBean getConfigure() {
        return configure;
    }

    public String getImage() {
        return image;
    }

    public void setConfigure(ConfigureBean configure) {
        this.configure = configure;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public static class ConfigureBean {

        /**
         * Field names use snake_case and the accessors keep that spelling. Renaming a field
         * changes the name that any mapping by field name sees.
         */
        private String language;
        /**
         * Until set, min_size is 0 and every boolean option is false, so a ConfigureBean that is
         * created and never touched reads back those defaults.
         */
        private int min_size;
        private boolean output_keypoints;
        private boolean output_prob;
        private boolean skip_detection;
        private boolean without_predicting_direction;

        public String getLanguage() {
            return language;
        }

        public int getMin_size() {
            return min_size;
        }

        public boolean isOutput_keypoints() {
            return output_keypoints;
        }

        public boolean isOutput_prob() {
            return output_prob;
        }

        public boolean isSkip_detection() {
            return skip_detection;
        }

        public boolean isWithout_predicting_direction() {
            return without_predicting_direction;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setMin_size(int min_size) {
            this.min_size = min_size;
        }

        public void setOutput_keypoints(boolean output_keypoints) {
            this.output_keypoints = output_keypoints;
        }

        public void setOutput_prob(boolean output_prob) {
            this.output_prob = output_prob;
        }

        public void setSkip_detection(boolean skip_detection) {
            this.skip_detection = skip_detection;
        }

        public void setWithout_predicting_direction(boolean without_predicting_direction) {
            this.without_predicting_direction = without_predicting_direction;
        }
    }
}
