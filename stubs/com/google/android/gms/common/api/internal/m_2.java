// Stands for play-services-base RemoteCall (residue).
package com.google.android.gms.common.api.internal;

import client.ApiClient;

public interface m_2 {
	void f(ApiClient apiClient, Object obj);
}
