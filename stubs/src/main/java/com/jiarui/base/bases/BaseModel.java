// Replacement for the jiarui base library's model marker.
package com.jiarui.base.bases;

public interface BaseModel {
}
