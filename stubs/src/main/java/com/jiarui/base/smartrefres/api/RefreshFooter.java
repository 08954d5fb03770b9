// Replacement for the jiarui base library's refresh footer type.
package com.jiarui.base.smartrefres.api;

public interface RefreshFooter {
}
