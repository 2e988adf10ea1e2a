// Stand-in for the guard's core.
package quatemex.api.entity;

public interface IHwidEntity
{
	String getPlain();
}
