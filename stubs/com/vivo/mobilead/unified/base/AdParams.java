/* Stand-in for vivo's ad SDK: an ad request's settings. */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private String positionId;
    private int fetchTimeout, orientation, floorPrice;

    @Override
    public String toString() {
        return "positionId=" + positionId + " fetchTimeout=" + fetchTimeout + " orientation=" + orientation
                + " floorPrice=" + floorPrice;
    }

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.orientation = orientation;
            return this;
        }

        public Builder setFloorPrice(int floorPrice) {
            params.floorPrice = floorPrice;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
