/*
 * A presenter for IArticleDetailView with no members beyond what BasePresenter provides.
 */
package app.presenter;

import com.zenmeren.retailers.mvp.view.IArticleDetailView;

import app.base.BasePresenter;

public class ArticleDetailPresenter extends BasePresenter<IArticleDetailView> {
}
