package com.vellerio.sns;

public final class R {
}
