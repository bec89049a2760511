package com.mirito.common.entities;

import java.io.Serializable;

/**
 * Only named by the code (no member is read), so it carries no fields.
 */
public class CgtResult implements Serializable {
}
