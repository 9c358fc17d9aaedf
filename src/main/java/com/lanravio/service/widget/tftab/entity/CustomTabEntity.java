package com.lanravio.service.widget.tftab.entity;

/** The same tab entry under the package some callers import. */
public interface CustomTabEntity extends com.lanravio.service.widget.tftab.listener.CustomTabEntity {
}
