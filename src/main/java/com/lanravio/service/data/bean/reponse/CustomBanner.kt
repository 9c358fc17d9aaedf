/*
 * Banner click link, cover image and flag, kept by AppSettingsStore.
 */
package com.lanravio.service.data.bean.reponse

import java.io.Serializable

data class CustomBanner(val clickUrl: String, val coverUrl: String, val customBanner: Boolean) : Serializable
