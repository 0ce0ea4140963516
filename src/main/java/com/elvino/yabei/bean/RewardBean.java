/*
 * Models the reward reply as a read-only tree. DataBean groups two lists and two single records:
 * the reward tiers as count and amount pairs, the user's own invitation totals, the config with
 * its percentage, and the ranking rows of phone and summed amount. Every leaf is a string with a
 * getter only.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of reward/getRewardData: reward tiers, the user's invitations and the ranking.
 */
public class RewardBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list may be null or empty when the reply carries none. Callers see it in the order
         * the reply gave it, since nothing here sorts or filters it.
         */
        private List<RewardCountsBean> rewardCounts;
        private RewardMemberBean rewardMember;
        private ConfigBean config;
        private List<RankingDatasBean> rankingDatas;

        public List<RewardCountsBean> getRewardCounts() {
            return rewardCounts;
        }

        public RewardMemberBean getRewardMember() {
            return rewardMember;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public List<RankingDatasBean> getRankingDatas() {
            return rankingDatas;
        }

        public static class RewardCountsBean {

            private String count;
            private String amount;

            public String getCount() {
                return count;
            }

            public String getAmount() {
                return amount;
            }
        }

        public static class RewardMemberBean {

            private String manCount;
            private String sumAmount;

            public String getManCount() {
                return manCount;
            }

            public String getSumAmount() {
                return sumAmount;
            }
        }

        public static class ConfigBean {

            /**
             * Kept as the text that was sent, not as a number, so callers that scale amounts by it
             * must parse it first.
             */
            private String percentage;

            public String getPercentage() {
                return percentage;
            }
        }

        public static class RankingDatasBean {

            /**
             * The phone is kept as the reply gives it; nothing here masks or formats it.
             */
            private String memberPhone;
            private String sumAmount;

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getSumAmount() {
                return sumAmount;
            }
        }
    }
}
