/*
 * Package-private class with no members, visible only inside this package.
 */
package com.ixtalor.qingkcloud.general.listener;

class ListenerStub {

}
