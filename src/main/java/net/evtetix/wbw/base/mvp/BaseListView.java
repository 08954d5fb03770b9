/*
 * Specializes the data view for requests whose result is a list of beans.
 */
package net.evtetix.wbw.base.mvp;

import java.util.List;

public interface BaseListView<Bean> extends BaseDataView<List<Bean>> {

}
