// Stand-in for the mobile-ads library's callback base argument: an empty type.
package b;

public class a_2 {
}
