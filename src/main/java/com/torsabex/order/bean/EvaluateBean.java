/*
 * Serializable evaluation record: its scores and texts are strings, and imgae holds a list of
 * image strings.
 */
package com.torsabex.order.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateBean implements Serializable {
    public String storegid,stkoutNum,sendcode,GoodsScore,LogisticeScore,Estimate,deliveryMan,rateScore,storecode,EstimateID,Decidetime;
    public List<String> imgae;
}
