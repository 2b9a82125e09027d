package com.androidquery;

public final class R {
}
