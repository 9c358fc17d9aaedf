/*
 * Empty request body; Gson serializes it as {}.
 */
package com.lanravio.service.data.bean.request;

public class GetSilentFollowList {
}
