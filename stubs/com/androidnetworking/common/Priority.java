// Stand-in for the unserved Fast Android Networking library: the order in which waiting requests are sent.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH
}
