package nl.cyrator.logic.api;

/**
 * The server could not be reached or the reply could not be read.
 */
public class ApiCallFailedException extends Exception
{
	public ApiCallFailedException(Throwable cause)
	{
		super(cause);
	}
}
