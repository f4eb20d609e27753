/*
 * Maps one goods item reply. DataBean has the id, name, description, tag and freight, two picture
 * lists, an optional video and the specification groups. Each group lists CommoditySpecsBean
 * entries with their own id, name, content and price, and DataBean itself has no price field.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * A goods item: pictures, video, description and the specifications on sale.
 */
public class ShopDetailUseBean extends BaseBean {
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String commodityId;
        private String commodityName;
        private String description;
        private String tag;
        /**
         * Freight sits on the goods, not on a specification; it is 0.0 when absent.
         */
        private double freight;
        /**
         * commodityPics and commodityDetailPics are separate lists of the same PicBean type; each
         * is null when its field is missing.
         */
        private List<PicBean> commodityPics;
        private List<PicBean> commodityDetailPics;
        /**
         * Null when the goods has no video object in the reply.
         */
        private VideoBean commodityVideo;
        /**
         * A list of groups, each with its own list of specifications, so reaching one price takes
         * two indexes, e.g. getSpecsResponses().get(0).getCommoditySpecs().get(1).getPrice().
         */
        private List<SpecsResponsesBean> specsResponses;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public List<PicBean> getCommodityPics() {
            return commodityPics;
        }

        public void setCommodityPics(List<PicBean> commodityPics) {
            this.commodityPics = commodityPics;
        }

        public List<PicBean> getCommodityDetailPics() {
            return commodityDetailPics;
        }

        public void setCommodityDetailPics(List<PicBean> commodityDetailPics) {
            this.commodityDetailPics = commodityDetailPics;
        }

        public VideoBean getCommodityVideo() {
            return commodityVideo;
        }

        public void setCommodityVideo(VideoBean commodityVideo) {
            this.commodityVideo = commodityVideo;
        }

        public List<SpecsResponsesBean> getSpecsResponses() {
            return specsResponses;
        }

        public void setSpecsResponses(List<SpecsResponsesBean> specsResponses) {
            this.specsResponses = specsResponses;
        }

        public static class PicBean {
            /**
             * The picture's address as the reply gives it.
             */
            private String viewUrl;

            public String getViewUrl() {
                return viewUrl;
            }

            public void setViewUrl(String viewUrl) {
                this.viewUrl = viewUrl;
            }
        }

        public static class VideoBean {
            /**
             * Two separate addresses, either of them null when absent.
             */
            private String videoPlayUrl;
            private String screenshotUrl;

            public String getVideoPlayUrl() {
                return videoPlayUrl;
            }

            public void setVideoPlayUrl(String videoPlayUrl) {
                this.videoPlayUrl = videoPlayUrl;
            }

            public String getScreenshotUrl() {
                return screenshotUrl;
            }

            public void setScreenshotUrl(String screenshotUrl) {
                this.screenshotUrl = screenshotUrl;
            }
        }

        public static class SpecsResponsesBean {
            /**
             * Null when a group has no list in the reply.
             */
            private List<CommoditySpecsBean> commoditySpecs;

            public List<CommoditySpecsBean> getCommoditySpecs() {
                return commoditySpecs;
            }

            public void setCommoditySpecs(List<CommoditySpecsBean> commoditySpecs) {
                this.commoditySpecs = commoditySpecs;
            }

            public static class CommoditySpecsBean {
                /**
                 * specsId is the id of this entry and is kept apart from the readable specsName
                 * and specsContent.
                 */
                private String specsId;
                private String specsName;
                private String specsContent;
                /**
                 * The price of this specification, 0.0 when absent; since the goods has no price
                 * field, its price is known only through an entry like this one.
                 */
                private double price;

                public String getSpecsId() {
                    return specsId;
                }

                public void setSpecsId(String specsId) {
                    this.specsId = specsId;
                }

                public String getSpecsName() {
                    return specsName;
                }

                public void setSpecsName(String specsName) {
                    this.specsName = specsName;
                }

                public String getSpecsContent() {
                    return specsContent;
                }

                public void setSpecsContent(String specsContent) {
                    this.specsContent = specsContent;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }
            }
        }
    }
}
