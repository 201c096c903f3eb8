package com.brireza.TripleFight.module.message.element;

/**
 * 保留UID.
 */
public enum ReservedUid {

  UID_SYSTEM(1001L), //系统
  UID_EVENT(1002L), //活动
  UID_PROBLEM(1003L), //问题
  UID_COMMENT(1004L), //评论
  UID_AWARD(1005L), //奖励
  UID_COMMENT_TOME(1101L); //评论@我

  public long uid;

  ReservedUid(long uid) {
    this.uid = uid;
  }
}
