package top.dorlatec.common.model.base;

import java.io.Serializable;

/**
 * The data of a response that carries no fields of its own (send code, logout, download count).
 * The server sends an empty object, so a successful call still has a non-null data to hand on.
 */
public class BaseBean implements Serializable {
}
