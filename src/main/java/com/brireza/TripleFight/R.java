package com.brireza.TripleFight;

public final class R {
}
