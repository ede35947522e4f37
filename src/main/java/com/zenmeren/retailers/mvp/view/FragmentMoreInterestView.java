package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

/**
 * Adds no members, so implementers expose only what IBaseMvpView declares.
 */
public interface FragmentMoreInterestView extends IBaseMvpView {

}
