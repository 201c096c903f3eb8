package com.brireza.TripleFight.module.activity;

/**
 * name() returns exactly these lowercase identifiers.
 */
public enum MediaType {
	avatar, avatar_big, photo, chat, video_certify, topic, voice
}
