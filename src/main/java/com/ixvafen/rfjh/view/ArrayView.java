package com.ixvafen.rfjh.view;

import java.util.List;

/**
 * A list screen. total is the server's item count (or the value the presenter passes in its
 * place); it tells whether more pages exist.
 */
public interface ArrayView<M> extends BaseView {
    void addNews(List<M> list, int total);

    void hideProgress();
}
