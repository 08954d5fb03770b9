// Replacement for the jiarui base library's refresh header type.
package com.jiarui.base.smartrefres.api;

public interface RefreshHeader {
}
