/*
 * Response wrapping a list of ProductConf entries, declared with both a field key and a list key
 * for the gateway binder.
 */
package com.alipay.b.response;

import java.util.List;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;
import com.alipay.gateway.json.annotation.JsonList;
import com.alipay.b.model.ProductConf;

public class ProductConfResponse extends BaseResponse {

    private static final long serialVersionUID = 8887347821221253714L;

    /**
     * 产品配置列表
     */
    @JsonField(value = "exproductconf_response")
    @JsonList(value = "exproductconfs")
    private List<ProductConf> productConfs; 
	
	
	/**
	 * Stores the given list reference directly, with no copy or null check; getProductConfs
	 * returns that same reference.
	 */
	public void setProductConfs(List<ProductConf> confs){
		this.productConfs=confs;
    }
    
	public List<ProductConf> getProductConfs(){
		return this.productConfs;
    }
}
