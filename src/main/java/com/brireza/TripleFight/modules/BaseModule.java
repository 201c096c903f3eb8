package com.brireza.TripleFight.modules;

import com.juxin.mumu.bean.base.Initializable;
import com.brireza.TripleFight.network.api.RequestHelper;

/**
 * 每个模块基类
 */
public abstract class BaseModule extends RequestHelper implements Initializable {
}
