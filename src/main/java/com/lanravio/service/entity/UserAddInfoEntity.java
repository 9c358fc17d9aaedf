/*
 * Body type that IShareService.addDeviceInfo posts; it declares no fields.
 */
package com.lanravio.service.entity;

public class UserAddInfoEntity {
}
