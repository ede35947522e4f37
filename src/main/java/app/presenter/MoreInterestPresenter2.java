/*
 * Adds nothing to BasePresenter beyond fixing its view type to FragmentMoreInterestView.
 */
package app.presenter;

import com.zenmeren.retailers.mvp.view.FragmentMoreInterestView;

import app.base.BasePresenter;

public class MoreInterestPresenter2 extends BasePresenter<FragmentMoreInterestView> {



}
