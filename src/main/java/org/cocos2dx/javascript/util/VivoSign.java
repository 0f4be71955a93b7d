/*
 * Builds the pay request for the union SDK. getSignature places the order and role fields into a
 * map and signs it with APP_KEY through VivoSignUtils. createPayInfo copies the same OrderBean
 * fields into a VivoPayInfo together with that signature. Both read the same bean, so the signed
 * values are the ones sent. The access token is sent as ExtUid but is not in the signed map, and
 * notifyUrl is signed but not set on the builder.
 */
package org.cocos2dx.javascript.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.constant.ConstantAdArgs;

//生成支付信息及签名的工具类
public class VivoSign {
    /**
     * Every role field is read through getRoleInfoBean(), so a bean without role info throws a
     * NullPointerException here.
     */
    public static VivoPayInfo createPayInfo(String accessToken,OrderBean orderBean) {
        String signature = getSignature(orderBean);
        return new VivoPayInfo.Builder()
                .setAppId(ConstantAdArgs.APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(signature)
                .setExtUid(accessToken)
                .build();
    }

    /**
     * 生成支付签名
     */
    public static String getSignature(OrderBean orderBean) {
        // The role values are stored under the keys vip and level, while the builder sets them
        // through setVipLevel and setRoleLevel; the key names here are what the signer receives.
        Map<String, String> map = new HashMap<>();
        // appid
        map.put("appId", ConstantAdArgs.APP_ID);
        // 订单号
        map.put("cpOrderNumber", orderBean.getCpOrderNumber());
        // 拓展信息
        map.put("extInfo", orderBean.getExtInfo());
        // 充值结果通知地址
        map.put("notifyUrl", orderBean.getNotifyUrl());
        // 商品金额
        map.put("orderAmount", orderBean.getOrderAmount());
        // 商品描述
        map.put("productDesc", orderBean.getProductDesc());
        // 商品名称
        map.put("productName", orderBean.getProductName());
        // 角色信息
        map.put("balance", orderBean.getRoleInfoBean().getBalance());
        map.put("vip", orderBean.getRoleInfoBean().getVip());
        map.put("level", orderBean.getRoleInfoBean().getLevel());
        map.put("party", orderBean.getRoleInfoBean().getParty());
        map.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        map.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        map.put("serverName", orderBean.getRoleInfoBean().getServerName());
        // The app key is passed as a separate argument, so it is never one of the signed fields.
        return VivoSignUtils.getVivoSign(map, ConstantAdArgs.APP_KEY);
    }
}
