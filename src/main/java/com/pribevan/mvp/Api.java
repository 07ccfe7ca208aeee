package com.pribevan.mvp;

import com.core.network.BaseTask;
import com.melnefen.jxttn.djh.bean.wz.WzAlertData;
import com.pribevan.mvp.bean.CascadeTenantResponse;
import com.pribevan.mvp.bean.SwitchVersionResponse;
import com.pribevan.mvp.bean.TenantListResponse;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.basebean.RT;

/**
 * Tenant (local site) endpoints used by SwitchUtils, and the Wz screen's alert counters.
 */
public interface Api {
    // the tenant list
    @GET("tenant/list?tenant_id=%s")
    BaseTask<TenantListResponse> getTenantList(String tenantId);

    // the target tenant's version
    @GET("tenant/version?tenant_id=%s")
    BaseTask<SwitchVersionResponse> getTenantVersion(String tenantId);

    // tenants offered for a located district
    @GET("tenant/cascade?district=%s&base_tenant_id=%s")
    BaseTask<RT<CascadeTenantResponse>> getCascadeTenant(String district, String baseTenantId);

    // the Wz screen's counters
    @GET("wz/alert_data")
    BaseTask<RT<WzAlertData>> getWzAlertData();
}
