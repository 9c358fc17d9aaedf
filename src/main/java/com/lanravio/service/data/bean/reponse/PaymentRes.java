/*
 * Empty class with no fields, so Gson reads any JSON object into it as nothing.
 */
package com.lanravio.service.data.bean.reponse;

public class PaymentRes {
}
