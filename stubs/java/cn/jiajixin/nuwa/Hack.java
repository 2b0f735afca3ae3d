/*
 * Stand-in for the Nuwa hot-fix library's marker class: constructors name it so that the patching
 * tool never pre-verifies their classes. It holds nothing.
 */
package cn.jiajixin.nuwa;

public class Hack {
}
