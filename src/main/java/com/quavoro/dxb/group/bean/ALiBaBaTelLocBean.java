/*
 * The reply of the phone-location query service, read with Gson: under data, the carrier code
 * (CMCC, CUCC or CTCC), the province and the city of the number. type is not in the reply;
 * ALiBaBaTelLocHelper fills it with the carrier's name made from the code.
 */
package com.quavoro.dxb.group.bean;

public class ALiBaBaTelLocBean {

    private DataBean data;

    /**
     * Null when the reply had no data part.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isp;
        private String prov;
        private String city;
        private String type;

        public String getIsp() {
            return isp;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
