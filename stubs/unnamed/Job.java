// Stand-in for the value RunnableTask resumes its sink with (no members are called).
package unnamed;

public interface Job {
}
