package com.brireza.TripleFight.module.message.element;

public enum ElementType {
    text,//文本
    button,//普通按钮
    img,//图片
    icon//图标
}
